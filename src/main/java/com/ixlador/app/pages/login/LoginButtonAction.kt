package com.ixlador.app.pages.login

/** The login button's tap: LoginActivity starts the Spotify sign-in. */
typealias LoginButtonAction = () -> Unit
