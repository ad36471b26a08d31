package com.galrotor.controls;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static int ic_launcher = 0x7f020000;
		public static int show_head_toast_bg = 0x7f020001;
		public static int sidebar_background = 0x7f020002;
	}

	public static final class id {
		public static int SortListView = 0x7f060000;
	}

	public static final class layout {
		public static int sortlistview = 0x7f030000;
	}

	public static final class string {
		public static int app_name = 0x7f040000;
	}

	public static final class style {
		public static int AppBaseTheme = 0x7f050000;
	}
}
