package com.selsalio.social;

/**
 * Placeholder for a dialog the event info screen keeps a field of; it has no behaviour yet.
 */
public class MaterialDialog {
}
