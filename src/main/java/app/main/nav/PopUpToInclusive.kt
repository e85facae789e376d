package app.main.nav

import j3.U_2

/** popUpTo block that sets the builder's flag to true. */
internal val popUpToInclusive: (U_2) -> Unit =
    { builder ->
        builder.a = true
    }
