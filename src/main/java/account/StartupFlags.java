package account;

/**
 * The splash screen's start-up steps. Start-up is complete once the minimum splash time has passed
 * and every load has reported back, whether it succeeded or not.
 */
public class StartupFlags {
    private boolean timedOut;
    private boolean noAccount;
    private boolean accountLoaded;
    private boolean stepTwoDone;
    private boolean stepThreeDone;

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public void setNoAccount(boolean noAccount) {
        this.noAccount = noAccount;
    }

    public void setAccountLoaded(boolean accountLoaded) {
        this.accountLoaded = accountLoaded;
    }

    public void setStepTwoDone(boolean stepTwoDone) {
        this.stepTwoDone = stepTwoDone;
    }

    public void setStepThreeDone(boolean stepThreeDone) {
        this.stepThreeDone = stepThreeDone;
    }

    public boolean isComplete() {
        return timedOut && noAccount && accountLoaded && stepTwoDone && stepThreeDone;
    }
}
