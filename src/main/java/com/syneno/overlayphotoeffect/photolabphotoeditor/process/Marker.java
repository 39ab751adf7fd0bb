/*
 * Empty interface with no methods; it only tags implementing types.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.process;

public interface Marker {
}
