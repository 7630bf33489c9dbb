// Stand-in for the vivo ad SDK (not served): a location the app may hand over.
package com.vivo.mobilead.model;

public class VLocation {
}
