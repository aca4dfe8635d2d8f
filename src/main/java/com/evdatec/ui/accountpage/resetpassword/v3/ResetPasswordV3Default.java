/*
 * Final, concrete subclass of ResetPasswordV3Presenter that adds no members of its own.
 */
package com.evdatec.ui.accountpage.resetpassword.v3;

public final class ResetPasswordV3Default extends ResetPasswordV3Presenter {}
