package com.ralvolia.core.customtabs;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_baseline_search_24;

        private drawable() {}

        static {
            ic_baseline_search_24 = 2131231234;
        }
    }

    public static final class id {
        public static int search_text;

        private id() {}

        static {
            search_text = 2131363030;
        }
    }

    public static final class layout {
        public static int cct_search_bar;

        private layout() {}

        static {
            cct_search_bar = 2131558673;
        }
    }
}
