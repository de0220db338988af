package com.calterex.sysavio.data.db.model

/** One intro page: its title, description and drawable resource id. */
data class IntroSlider(val title: String, val description: String, val image: Int)
