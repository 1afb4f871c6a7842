package de.torrotia.myhealth.uikit.presentation.view.recyclerview

// Marker for section view holders that get no left and right offsets from the space item decoration
interface RecyclerViewSection
