package com.calterex.sysavio.ui.activities.battery;

import d.f.d.j;

import s.a.a.f0;

public final class GsonType extends f0<j> {}
