package com.calterex.sysavio.ui.activities.profile;

import org.kodein.di.TypeReference;

import app.gps.viewmodel.GpsViewModelFactory;

/**
 * Type token that lets Kodein resolve the GpsViewModelFactory binding.
 */
public final class EditProfileViewModelFactoryToken extends TypeReference<GpsViewModelFactory> {
}
