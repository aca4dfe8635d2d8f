package app.mvp;

/**
 * The base type of every listener a model reports to: a PresenterDelegate is one, and each
 * screen's model-listener interface extends it with its own calls.
 */
public interface AccountAddCreditCardContract {
}
