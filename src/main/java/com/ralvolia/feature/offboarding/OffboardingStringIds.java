package com.ralvolia.feature.offboarding;

/**
 * These ids run consecutively from 0x7F14019E to 0x7F1401A4, one per string. The fields are static
 * and not final, so they can be reassigned.
 */
public abstract class OffboardingStringIds {

    public static int feature_offboarding_app_icon = 0x7F14019E;
    public static int feature_offboarding_close_button = 0x7F14019F;
    public static int feature_offboarding_describe_experience = 0x7F1401A0;
    public static int feature_offboarding_feedback_message_negative = 0x7F1401A1;
    public static int feature_offboarding_leave_feedback = 0x7F1401A2;
    public static int feature_offboarding_skip = 0x7F1401A3;
    public static int feature_offboarding_submit = 0x7F1401A4;

}
