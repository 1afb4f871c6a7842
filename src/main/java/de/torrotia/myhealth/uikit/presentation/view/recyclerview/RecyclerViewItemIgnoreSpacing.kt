package de.torrotia.myhealth.uikit.presentation.view.recyclerview

// Marker for view holders that get no offsets from the space item decoration
interface RecyclerViewItemIgnoreSpacing
