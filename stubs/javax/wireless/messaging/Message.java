/*
 * Stand-in for the Wireless Messaging API (WMA, JSR 120), which no package registry serves: only
 * the members the game uses. On a phone the platform supplies the real interfaces.
 */
package javax.wireless.messaging;

public interface Message {
}
