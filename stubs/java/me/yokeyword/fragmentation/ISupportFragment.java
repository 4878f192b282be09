/** Stand-in for Fragmentation (not served): marks the fragments SupportActivity manages. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
