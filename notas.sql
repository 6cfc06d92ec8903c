CREATE DATABASE IF NOT EXISTS notas;
USE notas;

CREATE TABLE IF NOT EXISTS notas (
    documento VARCHAR(20) NOT NULL,
    cod_periodo VARCHAR(20) NOT NULL,
    cod_materia VARCHAR(50) NOT NULL,
    nota DECIMAL(5,2) NOT NULL
);

CREATE TABLE IF NOT EXISTS estudiantes (
    documento VARCHAR(20) PRIMARY KEY,
    nombre VARCHAR(100) NOT NULL
);

CREATE USER IF NOT EXISTS 'notas'@'localhost' IDENTIFIED BY 'notas';
GRANT ALL PRIVILEGES ON notas.* TO 'notas'@'localhost';
