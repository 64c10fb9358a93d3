package com.google.android.tools.util;

public enum OnAction {
	ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_EXIT, ON_ACTIVITY_RESULT
}
