/*
 * Builds sample double-star systems for previews, each mixing shared component entries into
 * physical and other lists. The samples cover one optical pair, one physical pair, a two-component
 * system, a larger system, and a system with several further components.
 */
package com.sollazo.designsystem.component

// Sample systems the DoubleStarCard previews show (magnitudes, separations in arcseconds, position angles in degrees).

private val castorAB = DoubleStarComponentData("AB", 1.9f, 2.9f, 1.0f, 5.5f, 55f, "A1V+A2Vm")
/**
 * The same component values are reused across several previews below.
 */
private val castorAC = DoubleStarComponentData("AC", 1.6f, 9.8f, 8.2f, 71f, 164f, "M1Ve")
private val mizarAB = DoubleStarComponentData("AB", 2.2f, 3.9f, 1.7f, 14.4f, 152f, "A1V+A1m")
private val albireoAB = DoubleStarComponentData("AB", 3.1f, 5.1f, 2.0f, 34.3f, 54f, "K3II+B8V")

/**
 * Only otherComponents is set here, so this sample has no physical components.
 */
internal val previewOpticalOnly = DoubleStarData(description = "Optical pair", otherComponents = listOf(albireoAB))
/**
 * Only physicalComponents is set here.
 */
internal val previewPhysical = DoubleStarData(description = "Physical pair", physicalComponents = listOf(mizarAB))
internal val previewMultiple = DoubleStarData(description = "Multiple system", physicalComponents = listOf(castorAB, castorAC))
/**
 * The extra AD and AE entries pass null as their last argument, where the named samples pass text.
 */
internal val previewManyComponents = DoubleStarData(
    description = "Many components",
    physicalComponents = listOf(castorAB, castorAC, DoubleStarComponentData("AD", 1.6f, 12.1f, 10.5f, 180f, 250f, null)),
    otherComponents = listOf(DoubleStarComponentData("AE", 1.6f, 13.0f, 11.4f, 240f, 300f, null)),
)
/**
 * One physical component with three others, which gives previews a long list of further
 * components.
 */
internal val previewNarrowFurther = DoubleStarData(description = "Narrow further components", physicalComponents = listOf(castorAB), otherComponents = listOf(castorAC, mizarAB, albireoAB))
