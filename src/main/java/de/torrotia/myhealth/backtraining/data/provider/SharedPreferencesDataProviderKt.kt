package de.torrotia.myhealth.backtraining.data.provider
