/*
 * Drop-party phases: Starting during the countdown, Started from the first drop until players are
 * returned.
 */
package net.syvaVo.AdvancedDropParty.Misc;

public enum Status {
	Started, Stopped, Starting
}
