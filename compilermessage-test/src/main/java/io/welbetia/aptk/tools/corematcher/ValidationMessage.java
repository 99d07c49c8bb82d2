package io.welbetia.aptk.tools.corematcher;

/**
 * A compiler message with a code; MessagerUtils writes it as "[code] message".
 */
public interface ValidationMessage {

    /**
     * Written inside the brackets before the message.
     */
    String getCode();

    /**
     * May hold ${i} placeholders, filled from the args by index.
     */
    String getMessage();

}
