package com.maning.library;

public final class R {
    public static final class anim {
        public static final int m_switcher_vertical_in = 2131034152;
        public static final int m_switcher_vertical_out = 2131034153;
    }
    public static final class attr {
        public static final int switcherDefaultText = 2130772363;
        public static final int switcherRollingTime = 2130772362;
        public static final int switcherTextColor = 2130772360;
        public static final int switcherTextSize = 2130772361;
    }
    public static final class string {
        public static final int app_name = 2131165219;
    }
    public static final class styleable {
        public static final int[] SwitcherView = { 0x7f010188, 0x7f010189, 0x7f01018a, 0x7f01018b };
        public static final int SwitcherView_switcherDefaultText = 3;
        public static final int SwitcherView_switcherRollingTime = 2;
        public static final int SwitcherView_switcherTextColor = 0;
        public static final int SwitcherView_switcherTextSize = 1;
    }
}
