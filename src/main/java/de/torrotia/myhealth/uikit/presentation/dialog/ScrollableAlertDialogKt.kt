package de.torrotia.myhealth.uikit.presentation.dialog
