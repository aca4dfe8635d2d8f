/*
 * An abstract class with no members, usable only as a superclass.
 */
package com.evdatec.ui.accountpage.accountaddvehicle;

public abstract class AddVehicleBase {
}
