package app.api

// The V3 account backends' Retrofit services, as NetworkModule creates them; no screen calls one yet,
// so they declare no requests.

interface AccountV3Service

interface AccountProxyV3Service

interface UserV3Service

interface VehicleV3Service

interface AuthV3Service
