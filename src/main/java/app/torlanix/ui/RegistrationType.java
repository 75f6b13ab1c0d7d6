package app.torlanix.ui;

/** How the member signed in. */
public enum RegistrationType {
    FacebookRegist, TorlaNixRegist
}
