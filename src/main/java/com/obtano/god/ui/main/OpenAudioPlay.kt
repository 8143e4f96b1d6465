package com.obtano.god.ui.main

import listener.ClickHandler

/** The play control's action: opens the player on the playing (or last played) audiobook. */
fun MainActivity.openAudioPlay() {
    ClickHandler(this, 20).onClick(binding.cpPlay)
}
