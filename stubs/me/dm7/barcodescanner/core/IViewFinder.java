// Stand-in for me.dm7.barcodescanner.core.IViewFinder (dm7 barcodescanner, JCenter only): the overlay a
// scanner view shows over its preview; the app only hands one over.
package me.dm7.barcodescanner.core;

public interface IViewFinder {
}
