package com.selratec.alcatraz;

/**
 * Stand-in for the ad service: it only shows and hides a banner, printing a line for each, and
 * remembers whether the banner is up.
 */
class BBAdmob {
	static BBAdmob _admob;
	boolean _visible;

	static BBAdmob GetAdmob() {
		if (_admob == null) _admob = new BBAdmob();
		return _admob;
	}

	void ShowAdView(int style, int layout) {
		_visible = true;
		System.out.println("[ad] banner shown (style " + style + ", layout " + layout + ")");
	}

	void HideAdView() {
		_visible = false;
		System.out.println("[ad] banner hidden");
	}
}
