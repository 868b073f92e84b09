package app.search5

// ── Sub-filter primitives ─────────────────────────────────────────────────────

enum class ProductKind { BROCHURE, OFFER }
