/*
 * Has no fields or methods; it is the type of newAdLoaderBuilder's third argument.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

public class AdapterCreator {
}
