package app.main.nav

import androidx.navigation.PopUpToBuilder as U_2

/** popUpTo block that sets the builder's flag to true. */
internal val popUpToInclusive: (U_2) -> Unit =
    { builder ->
        builder.inclusive = true
    }
