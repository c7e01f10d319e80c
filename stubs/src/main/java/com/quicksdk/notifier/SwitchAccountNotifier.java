/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk.notifier;

/** Hears a switch of account with the same calls as a login, so Connect.login takes either. */
public interface SwitchAccountNotifier extends LoginNotifier {
}
