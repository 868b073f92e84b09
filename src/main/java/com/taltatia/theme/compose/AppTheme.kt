package com.taltatia.theme.compose

/** The colours and text styles of the Compose screens, under the name this package's callers use. */
typealias AppTheme = theme.AppTheme
