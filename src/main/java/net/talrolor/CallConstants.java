package net.talrolor;

import android.Manifest;

/**
 * Intent extras of the call info screen, the permission it needs and the statistic keys of the
 * after-call check.
 */
public class CallConstants {
    public static final String EXTRA_NUMBER = "callinfo.number";
    public static final String EXTRA_IS_REGISTERED = "callinfo.is_registered";
    public static final String EXTRA_ORIGINAL_NUMBER = "callinfo.original_number";

    public static final String REQUIRED_PERMISSION = Manifest.permission.READ_PHONE_STATE;

    public static final String STAT_CHECK_START = "call_check_start";
    public static final String STAT_NO_CONFIG = "call_no_config";
    public static final String STAT_CONTEXT_CHECK_FAILED = "call_context_check_failed";
    public static final String STAT_NOT_AVAILABLE = "call_not_available";
    public static final String STAT_CHECK_FAILED = "call_check_failed";
    public static final String STAT_BLOCKED = "call_blocked";
    public static final String STAT_PERMISSION_DENIED = "call_permission_denied";
}
