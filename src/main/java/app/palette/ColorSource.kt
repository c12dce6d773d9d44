package app.palette

/**
 * A set of tone-keyed color maps the launcher can draw from: a seed-derived [app.dispatch.ColorPalette]
 * or the system Monet palette.
 */
interface ColorSource
