package com.calterex.sysavio.ui.activities.profile;

import org.kodein.di.TypeReference;

/**
 * Type token that lets Kodein resolve the EditProfileViewModelFactory binding.
 */
public final class EditProfileViewModelFactoryToken extends TypeReference<EditProfileViewModelFactory> {
}
