package com.ralvolia.core.iap;

public final class R {
    private R() {}

    public static final class array {
        public static int premium_features;

        private array() {}

        static {
            premium_features = 2130903051;
        }
    }

    public static final class attr {
        public static int subtitle1;
        public static int subtitle2;

        private attr() {}

        static {
            subtitle1 = 2130970093;
            subtitle2 = 2130970094;
        }
    }

    public static final class bool {
        public static int config_premium_subscription_available;

        private bool() {}

        static {
            config_premium_subscription_available = 2131034126;
        }
    }

    public static final class drawable {
        public static int hero_premium_default;

        private drawable() {}

        static {
            hero_premium_default = 2131231151;
        }
    }

    public static final class id {
        public static int details_list;
        public static int disclaimer;
        public static int headline_text;
        public static int hero_image;
        public static int icon;
        public static int price_list;
        public static int subtitle1;
        public static int subtitle2;
        public static int text;
        public static int title;
        public static int toolbar;

        private id() {}

        static {
            icon = 2131362484;
            title = 2131363170;
            subtitle1 = 2131363107;
            subtitle2 = 2131363108;
            details_list = 2131362362;
            disclaimer = 2131362371;
            headline_text = 2131362471;
            hero_image = 2131362472;
            price_list = 2131362937;
            toolbar = 2131363174;
            text = 2131363141;
        }
    }

    public static final class layout {
        public static int premium_banner;
        public static int premium_bottom_sheet_dialog;
        public static int premium_feature_list_item_view;

        private layout() {}

        static {
            premium_banner = 2131559396;
            premium_bottom_sheet_dialog = 2131559397;
            premium_feature_list_item_view = 2131559398;
        }
    }

    public static final class plurals {
        public static int days;
        public static int months;
        public static int weeks;
        public static int years;

        private plurals() {}

        static {
            days = 2131886083;
            months = 2131886084;
            weeks = 2131886087;
            years = 2131886088;
        }
    }

    public static final class string {
        public static int app_name;
        public static int billed_annually;
        public static int billed_monthly;
        public static int billed_weekly;
        public static int config_premium_subscription_id;
        public static int donate;
        public static int free_trial;
        public static int month;
        public static int months;
        public static int per_week;
        public static int premium_feature_price_template;
        public static int premium_headline_default;
        public static int premium_mi_restore_purchases;
        public static int premium_toast_purchase_failed;
        public static int premium_toast_purchase_successful;
        public static int premium_toast_restore_purchases_failure;
        public static int premium_toast_restore_purchases_success;
        public static int week;

        private string() {}

        static {
            app_name = 2132017306;
            config_premium_subscription_id = 2132017414;
            donate = 2132017466;
            billed_annually = 2132017318;
            billed_monthly = 2132017319;
            billed_weekly = 2132017320;
            free_trial = 2132017754;
            month = 2132018028;
            months = 2132018029;
            per_week = 2132018213;
            premium_feature_price_template = 2132018233;
            premium_headline_default = 2132018234;
            premium_mi_restore_purchases = 2132018235;
            premium_toast_purchase_successful = 2132018237;
            premium_toast_purchase_failed = 2132018236;
            premium_toast_restore_purchases_success = 2132018239;
            premium_toast_restore_purchases_failure = 2132018238;
            week = 2132018518;
        }
    }

    public static final class style {
        public static int Animation_EET_Premium_BottomSheet;
        public static int TextAppearance_EET_Premium_BodyLarge;
        public static int TextAppearance_EET_Premium_BodyMedium;
        public static int TextAppearance_EET_Premium_HeadlineLarge;
        public static int Theme_EET_Premium_BottomSheet;

        private style() {}

        static {
            Animation_EET_Premium_BottomSheet = 2132082701;
            TextAppearance_EET_Premium_BodyLarge = 2132083545;
            TextAppearance_EET_Premium_BodyMedium = 2132083546;
            TextAppearance_EET_Premium_HeadlineLarge = 2132083547;
            Theme_EET_Premium_BottomSheet = 2132083652;
        }
    }

    public static final class styleable {
        public static int PremiumBannerView_android_icon;
        public static int PremiumBannerView_android_title;
        public static int PremiumBannerView_subtitle1;
        public static int PremiumBannerView_subtitle2;
        public static int[] PremiumBannerView;
        public static int PremiumFeatureListItemView_android_text;
        public static int[] PremiumFeatureListItemView;

        private styleable() {}

        static {
            PremiumBannerView = new int[]{android.R.attr.icon, android.R.attr.title, R.attr.subtitle1, R.attr.subtitle2};
            PremiumBannerView_android_icon = 0;
            PremiumBannerView_android_title = 1;
            PremiumBannerView_subtitle1 = 2;
            PremiumBannerView_subtitle2 = 3;
            PremiumFeatureListItemView = new int[]{android.R.attr.text};
            PremiumFeatureListItemView_android_text = 0;
        }
    }
}
