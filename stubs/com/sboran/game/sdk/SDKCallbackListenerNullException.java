// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk;

// Unchecked: the channel adapter calls exitGame without a try block.
public class SDKCallbackListenerNullException extends RuntimeException {
}
