package app.torlanix.ui;

/**
 * The two ways an account can be registered.
 */
public enum RegistrationType {
    FacebookRegist, TorlaNixRegist
}
