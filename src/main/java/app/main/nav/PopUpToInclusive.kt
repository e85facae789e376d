package app.main.nav

import androidx.navigation.PopUpToBuilder

/** popUpTo block that sets the builder's flag to true. */
internal val popUpToInclusive: (PopUpToBuilder) -> Unit =
    { builder ->
        builder.inclusive = true
    }
