/*
 * Click callback that ActivityWelcomeBinding forwards from its continue button.
 */
package com.calvaria.feat_welcome;

/**
 * WelcomeActionListener
 */
public interface WelcomeActionListener {
	
	void onButtonClick();
}
