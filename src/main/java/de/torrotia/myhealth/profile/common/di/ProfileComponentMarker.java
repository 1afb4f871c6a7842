package de.torrotia.myhealth.profile.common.di;

/**
 * Empty marker class of the profile module.
 */
public final class ProfileComponentMarker {

}
