/*
 * Kodein type token that resolves the FirstGpsViewModelFactory the activity uses to build its view
 * model.
 */
package com.calterex.sysavio.ui.activities.circle.create;

import app.circle.create.FirstGpsViewModelFactory;

import org.kodein.di.TypeReference;

public final class ViewModelFactoryType extends TypeReference<FirstGpsViewModelFactory> {
}
