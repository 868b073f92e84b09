package theme

/** The use case reading the chosen theme, under the name this package's callers use. */
typealias GetAppThemeUseCase = com.taltatia.theme.domain.usecase.GetAppThemeUseCase
