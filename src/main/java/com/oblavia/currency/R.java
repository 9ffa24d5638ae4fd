package com.oblavia.currency;

public final class R {
    private R() {}

    public static final class layout {
        public static int activity_splash = 0x7f0b001d;
        public static int activity_converter = 0x7f0b001c;

        private layout() {}
    }

    public static final class id {
        public static int btnContinue = 0x7f08005a;
        public static int tvVisitSite = 0x7f0801c1;
        public static int acFrom = 0x7f08000e;
        public static int acTo = 0x7f08000f;
        public static int etAmount = 0x7f0800a3;
        public static int tilAmount = 0x7f0801a9;
        public static int tilFrom = 0x7f0801aa;
        public static int tilTo = 0x7f0801ab;
        public static int btnSwap = 0x7f08005d;
        public static int tvResult = 0x7f0801c0;

        public static int tvRateInfo = 0x7f0801bf;
        public static int ratesContainer = 0x7f080149;
        public static int btnSave = 0x7f08005c;
        public static int btnReset = 0x7f08005b;

        private id() {}
    }

    public static final class string {
        public static int app_name = 0x7f0e001d;
        public static int splash_text = 0x7f0e00b6;
        public static int splash_visit = 0x7f0e00b7;
        public static int splash_continue = 0x7f0e00b5;

        public static int amount_hint = 0x7f0e001b;
        public static int from_label = 0x7f0e003b;
        public static int to_label = 0x7f0e00bb;
        public static int swap = 0x7f0e00ba;
        public static int btn_convert = 0x7f0e0026;
        public static int btn_rates = 0x7f0e0027;
        public static int btn_reset = 0x7f0e0028;
        public static int btn_save = 0x7f0e0029;
        public static int result_label = 0x7f0e00ae;
        public static int rates_info = 0x7f0e00a9;
        public static int rates_note = 0x7f0e00aa;
        public static int convert_title = 0x7f0e0035;
        public static int rates_title = 0x7f0e00ad;
        public static int rates_error = 0x7f0e00a8;
        public static int rates_reset = 0x7f0e00ab;
        public static int rates_saved = 0x7f0e00ac;
        public static int back = 0x7f0e001f;
        public static int subtitle = 0x7f0e00b9;

        private string() {}
    }

    public static final class color {
        public static int accent = 0x7f050019;
        public static int accent_dark = 0x7f05001a;
        public static int text_primary = 0x7f050308;
        public static int text_secondary = 0x7f050309;
        public static int card_bg = 0x7f05002d;
        public static int dark_bg = 0x7f050032;
        public static int ic_launcher_bg = 0x7f050063;

        private color() {}
    }

    public static final class drawable {
        public static int bg_swap = 0x7f07007a;
        public static int bg_rate_edit = 0x7f070079;
        public static int ic_swap = 0x7f07009f;
        public static int ic_save = 0x7f07009d;
        public static int ic_refresh = 0x7f07009c;
        public static int ic_rates = 0x7f07009b;
        public static int ic_back = 0x7f070089;
        public static int ic_launcher = 0x7f070093;

        private drawable() {}
    }

    public static final class style {
        public static int Theme_Valyuta = 0x7f0f0274;

        private style() {}
    }
}
