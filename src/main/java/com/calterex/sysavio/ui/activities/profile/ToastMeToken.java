package com.calterex.sysavio.ui.activities.profile;

import com.calterex.sysavio.internal.ToastMe;

import org.kodein.di.TypeReference;

/**
 * Type token that lets Kodein resolve the ToastMe binding by type.
 */
public final class ToastMeToken extends TypeReference<ToastMe> {
}
