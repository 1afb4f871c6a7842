package de.torrotia.myhealth.profile.common.di;

/**
 * Empty stub class of the profile module.
 */
public final class ProfileComponentStub {
}
