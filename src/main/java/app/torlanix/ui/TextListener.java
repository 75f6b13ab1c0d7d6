/*
 * Callback that receives one piece of text. ShoppingCartFragment shows it in its info text.
 */
package app.torlanix.ui;

public interface TextListener {
    void onText(String text);
}
