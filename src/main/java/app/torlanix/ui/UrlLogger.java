/*
 * Declares an empty final class with no fields or methods.
 */
package app.torlanix.ui;

final class UrlLogger {
}
